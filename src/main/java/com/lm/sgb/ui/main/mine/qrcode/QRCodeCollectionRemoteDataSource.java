/*
 * The remote half of the QR code repository. Both methods hand the request map and a
 * StringBodyObserver straight to the NetPublicTool singleton. The stored ServiceManager is not
 * used here.
 */
package com.lm.sgb.ui.main.mine.qrcode;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class QRCodeCollectionRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public  QRCodeCollectionRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void getQRcode(HashMap<String, String> map, StringBodyObserver obserber) {
        NetPublicTool.INSTANCE.getQRcode(map, obserber);
    }


    /**
     * The map's keys and values are sent as given. Nothing is checked or added at this layer.
     */
    public void getRecordList(HashMap<String, String> map, StringBodyObserver listener) {
        NetPublicTool.INSTANCE.getRecordList(map,listener);
    }
}
