/*
 * Plain holder for a cart update: seller id, the cart entry and a position kept as a string.
 */
package com.lm.sgb.ui.main.fragment.order;

import com.lm.sgb.entity.life.CartEntity;

public class UpdateCartBean  {


    public String sellerId;
    public CartEntity cartEntity;
    public String position;


    public UpdateCartBean() {

    }

}
