/*
 * Pairs an integer id with an image path. It also extends RxJava's Observable typed to itself and
 * overrides the subscription hook that Observable requires.
 */
package com.lm.sgb.entity.houses;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class UpImageInfo extends Observable<UpImageInfo
        > {
    public int Id;
    public String ImagPath;


    public UpImageInfo(int id, String ImagPath) {
        this.Id = id;
        this.ImagPath = ImagPath;
    }

    @Override
    protected void subscribeActual(Observer<? super UpImageInfo> observer) {

    }


}
