/*
 * The remote half of the collection repository. Each method passes its arguments unchanged to the
 * shared NetPublicTool singleton, and the given StringObserver receives the raw response. None of
 * these methods reads the stored ServiceManager.
 */
package com.lm.sgb.ui.main.mine.mycollection;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class TripleCollectionRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public TripleCollectionRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void addListdata(int p,String type, StringObserver listener) {
        NetPublicTool.INSTANCE.getCollectionListData(p,type,listener);
    }

    /**
     * The flag comes first here, while the view model's getCancelorAttention takes (id, b). The
     * view model swaps them when it calls this method.
     */
    public void getcancelorattention(boolean b,String id, StringObserver listener) {
        NetPublicTool.INSTANCE.getcancelorattention(b,id,listener);
    }

    public void getcollectGoods(String id,String sellerId,boolean b, StringObserver listener) {
        NetPublicTool.INSTANCE.collectGoods(id,sellerId,b,listener);
    }

    /**
     * The boolean goes straight to NetPublicTool.collectCards, and its meaning is decided there.
     */
    public void collectCards(String id, boolean b, StringObserver listener) {
        NetPublicTool.INSTANCE.collectCards(id,b,listener);
    }
}
