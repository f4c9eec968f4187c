/*
 * Holds an activity collect record and a user dynamic record beside an int type. Both nested
 * classes only extend their base classes and add nothing.
 */
package com.lm.sgb.entity.life;

import com.lm.sgb.entity.HottestActivityEntity;
import com.lm.sgb.entity.LifeEntity;

public class LifeCircleCollectEntity{

    public TbActivityCollectViewBean tbActivityCollectView;
    public TbUserDynamicViewMapBean tbUserDynamicViewMap;
    public int type;

    public static class TbActivityCollectViewBean extends HottestActivityEntity {
    }

    public static class TbUserDynamicViewMapBean extends LifeEntity.UserDynamicListBean{

    }
}
