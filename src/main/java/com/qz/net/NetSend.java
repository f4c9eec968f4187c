/*
 * Sends one HTTP request per call through OkHttp and turns the JSON reply into entity objects,
 * which reach screens as Android Messages posted to Handlers looked up by key in
 * QUtils.map_handler. Control runs from sendMessage's callback through a resultCode check to
 * dealWith, which picks a parser by exact request URL. A failed call, a code of "00" or "02" to
 * "05", or any parse error sends a null body down the same route, so each parser has its own null
 * branch: some post a Message with a null payload or arg2 of -1, and some post nothing. The flag
 * field, stored on each send, chooses the target screen for endpoints that several screens share.
 * After every reply or failure, the queued entry at currentIndex is removed through NetManager.
 */
package com.qz.net;

import android.os.Message;

import com.lm.sgb.app.Config;
import com.qz.qzentity.BannerInfo;
import com.qz.qzentity.Commodity;
import com.qz.qzentity.CommodityComment;
import com.qz.qzentity.MyAddress;
import com.qz.qzentity.NeedInfo;
import com.qz.qzentity.OderInfo;
import com.qz.qzentity.StoreInfo;
import com.qz.qzsql.SQLManager;
import com.qz.qzutils.QUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sgb.lm.com.commonlib.tools.KLog;

public class NetSend {

    /**
     * Caller-supplied routing code that dealWith and some parsers read on the OkHttp callback
     * thread. It is overwritten on every sendMessage, so a second send on the same instance before
     * the first reply arrives changes where the first reply is routed.
     */
    private int flag;

    /**
     * A null form body gives a GET and a non-null one gives a POST to the same URL. cmd serves
     * both as the request URL and as the key that dealWith matches against Config constants, so it
     * must be passed exactly as those constants are written. The callbacks run on an OkHttp worker
     * thread and reach the UI only through Handler messages.
     */
    public void sendMessage(final String cmd, FormBody.Builder formBody_cmd, final int currentIndex,final int flag) {
        this.flag = flag;
        Request request;
        if (formBody_cmd == null) {
            request = new Request.Builder().url(cmd).build();
        } else {
            request = new Request.Builder().url(cmd)
                    .post(formBody_cmd.build()).build();
        }
        // A new client is built for each request, so no connection pool or settings carry over
        // between calls.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure takes the same path as a rejected reply: the matching parser
                // gets null and decides whether the screen hears anything.
                NetSend.this.sendNullMessage(cmd);
                NetManager.getInstance().deleteMessage(currentIndex);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();

                KLog.INSTANCE.e("老接口:"+data);


                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // "1" is the only code that parses the body. "06" tells the "main" screen with
                    // what 11, unless QUtils.currentPage is already 11. Any code not listed, "01"
                    // for example, reaches no parser and notifies no screen, but the queue entry
                    // is still deleted below.
                    switch (jsonObject.getString("resultCode")) {//返回码
                        case "00":
                        case "02":
                        case "03":
                        case "04":
                        case "05":
                           sendNullMessage(cmd);
                            break;
                        case "06":
                            if( QUtils.currentPage!=11){
                                if (QUtils.map_handler.get("main")!= null) {
                                    QUtils.map_handler.get("main").sendEmptyMessage(11);
                                }
                            }
                            break;
                        case "1":
                            dealWith(cmd, jsonObject);
                            break;
                    }
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                    sendNullMessage(cmd);
                }
                // Runs after every path through the try, including the null re-dispatch, so the
                // NetManager slot is freed whether or not a screen was told.
                NetManager.getInstance().deleteMessage(currentIndex);
            }
        });
    }

    /**
     * Sends a request through dealWith with no body. The JSONException can only come from a parser
     * that ignores its own null check, and it is swallowed here so the failure path never throws
     * checked exceptions.
     */
    private void sendNullMessage(String cmd) {
        try {
            dealWith(cmd, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for endpoints whose reply carries only success or failure. The flag parameter becomes
     * message.what, and arg2 carries the outcome: -1 when there is no body, 6 when the reply had
     * resultCode "1". Nothing is sent if no Handler is registered under module.
     */
    private void justSendEmptyMessage(JSONObject jsonObject, int flag, String module) {
        Message message = new Message();
        message.what = flag;
        if (jsonObject == null) {
            message.arg2 = -1;
        } else {
            message.arg2 = 6;
        }
        if (QUtils.map_handler.get(module) != null) {
            QUtils.map_handler.get(module).sendMessage(message);
        }
    }

    /**
     * Tests cmd against each endpoint in turn and takes the first exact string match; a URL
     * matching none is dropped without notice. Several branches choose a Handler key from the flag
     * field. Flag 1 sends cart additions to "home" and any other value sends them to "lifeHome".
     * Flag 12 sends deletions, cancellations and confirmations to "oderDetails" and flag 3 sends
     * them to "oder". Any other flag sends nothing for those endpoints.
     */
    private void dealWith(String cmd, JSONObject cmd_jsonObject) throws JSONException {
        if (cmd.equals(Config.GetGoodsIndex)) {//获取首页商品信息
            getGoodsIndex(cmd_jsonObject);
        } else if (cmd.equals(Config.SECONDTYPEINFO_GETLISTBYNEEDFIRST)) {//获取二级类型数据
            getSecondType(cmd_jsonObject);
        } else if (cmd.equals(Config.BannerGetList)) {//获取Banner
            getBannerList(cmd_jsonObject);
        } else if (cmd.equals(Config.GetAreaList)) {//获取地区数据
            getAreaList(cmd_jsonObject);
        } else if (cmd.equals(Config.GetGoodsComment)) {//获取商品评论
            getGoodsComment(cmd_jsonObject);
        } else if (cmd.equals(Config.AppendAddress)) {//添加地址
            justSendEmptyMessage(cmd_jsonObject, 121, "appendAddress");
        } else if (cmd.equals(Config.GetAddress)) {//获取所有地址
            getAddressAll(cmd_jsonObject);
        } else if (cmd.equals(Config.UpdateAddress)) {//修改地址
            justSendEmptyMessage(cmd_jsonObject, 122, "appendAddress");
        } else if (cmd.equals(Config.DeleteAddress)) {//删除地址
            justSendEmptyMessage(cmd_jsonObject, 124, "appendAddress");
        } else if (cmd.equals(Config.GetStoreInfoPart)) {//获取商品的店铺信息
            getStoreInfoPart(cmd_jsonObject);
        } else if (cmd.equals(Config.CommodityAddToShoppingCarNew)) {//将商品加入购物车
            if (flag == 1) {
                justSendEmptyMessage(cmd_jsonObject, 129, "home");
            } else {
                justSendEmptyMessage(cmd_jsonObject, 129, "lifeHome");
            }
        } else if (cmd.equals(Config.GetAllNeedOder)) {//获取所有需求单
            getAllNeedList(cmd_jsonObject);
        } else if (cmd.equals(Config.CommoditySelect)) {//查询需求单购物车
            selectCommodityOder(cmd_jsonObject);
        } else if (cmd.equals(Config.CommodityDeleteShoppingCar)) {//删除购物车
            if (flag == 12) {
                justSendEmptyMessage(cmd_jsonObject, 131, "oderDetails");
            } else if (flag == 3) {
                justSendEmptyMessage(cmd_jsonObject, 131, "oder");
            }
        } else if (cmd.equals(Config.CommodityAlipay)) {//支付宝支付
            commodityAlipay(cmd_jsonObject);
        } else if (cmd.equals(Config.CommentAdd)) {//添加评论
            justSendEmptyMessage(cmd_jsonObject, 110, "getComment");
        } else if (cmd.equals(Config.NeedorderCancel)) {//用户取消需求单
            if (flag == 12) {
                justSendEmptyMessage(cmd_jsonObject, 134, "oderDetails");
            } else if (flag == 3) {
                justSendEmptyMessage(cmd_jsonObject, 134, "oder");
            }
        }else if(cmd.equals(Config.CommodityToOder)){//购物车生产结算单
            commodityToOder(cmd_jsonObject);
        }else if(cmd.equals(Config.NeedSureFulfill)){//确认完成
            if(flag==3){
                justSendEmptyMessage(cmd_jsonObject, 140, "oder");
            }else if(flag==12){
                justSendEmptyMessage(cmd_jsonObject, 140, "oderDetails");
            }
        }else if(cmd.equals(Config.AddBackorder)){//生产退货单
            justSendEmptyMessage(cmd_jsonObject, 139, "after");
        }else if(cmd.equals(Config.GetMyNeedBackList)){//获取退货单列表
            getMyNeedByBackList(cmd_jsonObject);
        }else if(cmd.equals(Config.AppBackorderCancel)){//取消退货单
            justSendEmptyMessage(cmd_jsonObject, 142, "oderDetails");
        }else if(cmd.equals(Config.GetAllProvideOder)){//获取所有的订单
            getAllProvideOder(cmd_jsonObject);
        }else if(cmd.equals(Config.GetStoreInfoAll)){//获取店铺所有的信息
            getStoreInfoAll(cmd_jsonObject);
        }else if(cmd.equals(Config.ShoppingCarToOder)){//购物车生成订单
            shoppingCarToOder(cmd_jsonObject);
        }else if(cmd.equals(Config.GetGoodsByFineType)){//根据二级类型查询商品
            getGoodsByFineType(cmd_jsonObject);
        }else if(cmd.equals("app/store/findByUserId")){//根据用户获取店铺ID
            getMyStoreId(cmd_jsonObject);
        }else if(cmd.equals("app/store/openingStore")){//开店
            openStore(cmd_jsonObject);
        }
    }

    private void openStore(JSONObject jsonObject) {
        System.out.println(jsonObject);
    }

    /**
     * Posts what 110 to the "me" screen with the store id string as obj. obj stays null both for a
     * missing body and for a reply without data.STORE_ID, because that JSONException is swallowed
     * here.
     */
    private void getMyStoreId(JSONObject jsonObject) {
        Message msg=new Message();
        msg.what=110;
        if(jsonObject!=null){
            try {
                msg.obj=jsonObject.getJSONObject("data").getString("STORE_ID");
            } catch (JSONException e) {
            }
        }
        if(QUtils.map_handler.get("me")!=null){
            QUtils.map_handler.get("me").sendMessage(msg);
        }
    }


    private void getGoodsByFineType(JSONObject jsonObject) {

        System.out.println(jsonObject);

    }

    /**
     * Expects data to be an array of order-id strings; a non-string element throws
     * ClassCastException. That exception is caught in onResponse, which re-enters here with null,
     * so the "getOder" screen then gets what 127 with a null obj. commodityToOder posts the same
     * what to the same screen, so the receiver sees one message shape from both endpoints.
     */
    private void shoppingCarToOder(JSONObject jsonObject) throws JSONException {
        List<String> list_oderId=null;
        if(jsonObject!=null){
            list_oderId=new ArrayList<>();
            JSONArray array=jsonObject.getJSONArray("data");
            for(int i=0;i<array.length();i++){
                list_oderId.add((String) array.get(i));
            }
        }
        Message msg=new Message();
        msg.what=127;
        msg.obj=list_oderId;
        if(QUtils.map_handler.get("getOder")!=null){
            QUtils.map_handler.get("getOder").sendMessage(msg);
        }
    }

    /**
     * Appends the parsed store to the shared QUtils.list_storeInfo and sends only its index in
     * arg1, for example 2 when the list already held two stores. The receiver must read the store
     * from that list. The add comes after all parsing, so a parse failure appends nothing, and the
     * null re-dispatch then sends arg1 = -1.
     */
    private void getStoreInfoAll(JSONObject jsonObject) throws JSONException {
        Message msg=new Message();
        msg.what=145;
        if(jsonObject!=null){
            JSONObject jsonObji=jsonObject.getJSONObject("data");
            StoreInfo storeInfo=new StoreInfo();

            //商品二级类型
            List<String> list=new ArrayList<>();
            // GOODS_FINE_TYPE is a comma-separated list. An empty string still yields one empty
            // entry, because splitting "" gives [""].
            String[] fineTypes=jsonObji.getString("GOODS_FINE_TYPE").split(",");
            Collections.addAll(list, fineTypes);
            storeInfo.setStore_commodityType(list);
            storeInfo.setStore_id(jsonObji.getString("STORE_ID"));
            storeInfo.setStore_url(jsonObji.getString("ICO"));
            storeInfo.setStore_creditScore(Integer.valueOf(jsonObji.getString("SERVICE_CREDIT_SCORE")));
            storeInfo.setStore_firstType(jsonObji.getString("STORE_FIRSTTYPE"));
            storeInfo.setStore_name(jsonObji.getString("STORE_NAME"));
            storeInfo.setStore_no(jsonObji.getString("STORE_NO"));
            // The value is read as "latitude,longitude" with latitude first. If it lacks a comma,
            // latLng[1] throws ArrayIndexOutOfBoundsException, which is handled as a failed reply.
            String[] latLng=jsonObji.getString("LATITUDE_LONGITUDE").split(",");
            storeInfo.setStore_latitude(Double.valueOf(latLng[0]));
            storeInfo.setStore_longitude(Double.valueOf(latLng[1]));
            // The score is capped at 4.0, so a server value of 4.6 is stored as 4.0, while 3.2 is
            // kept as is.
            double score= (double) Double.valueOf(jsonObji.getString("SCORE"));
            if(score>4.0d){
                score=4.0;
            }
            storeInfo.setStore_score(score);
            // Authentication states 1 and 2 are kept as they are, and every other value, including
            // 0, becomes 3.
            int authState=Integer.valueOf(jsonObji.getString("AUTHENTICATION_STATE"));
            if(authState==2){
                storeInfo.setStore_authentication(2);
            }else if(authState==1){
                storeInfo.setStore_authentication(1);
            }else{
                storeInfo.setStore_authentication(3);
            }
            QUtils.list_storeInfo.add(storeInfo);
            msg.arg1=QUtils.list_storeInfo.size()-1;
        }else{
            msg.arg1=-1;
        }
        if(QUtils.map_handler.get("store")!=null){
            QUtils.map_handler.get("store").sendMessage(msg);
        }
    }

    private void getAllProvideOder(JSONObject jsonObject) {
        System.out.println(jsonObject);
    }

    /**
     * Posts what 141 to "oder" with no payload, whether or not a body arrived. The receiver gets
     * only a signal.
     */
    private void getMyNeedByBackList(JSONObject jsonObject) {
        List<String> backList=new ArrayList<>();

        Message message=new Message();
        message.what=141;
        if(QUtils.map_handler.get("oder")!=null){
            QUtils.map_handler.get("oder").sendMessage(message);
        }
    }

    /**
     * Unlike the other parsers, this one reads NEEDORDER_ID from the top level of the reply rather
     * than from data. It wraps the id in a one-element list so the payload has the same shape as
     * shoppingCarToOder's.
     */
    private void commodityToOder(JSONObject jsonObject) throws JSONException {
        Message msg=new Message();
        msg.what=127;
        List<String> list_oderInfo=null;
        if(jsonObject!=null){
            list_oderInfo=new ArrayList<>();
            list_oderInfo.add(jsonObject.getString("NEEDORDER_ID"));
        }
        msg.obj=list_oderInfo;
        if(QUtils.map_handler.get("getOder")!=null){
            QUtils.map_handler.get("getOder").sendMessage(msg);
        }

    }

    /**
     * Passes the whole reply JSON as a string in obj, or null on failure, for the "getOder" screen
     * to interpret. what 110 is also used by getMyStoreId and the comment endpoint, but each goes
     * to a different Handler key.
     */
    private void commodityAlipay(JSONObject jsonObject) {
        Message message=new Message();
        message.what=110;
        if(jsonObject!=null){
            message.obj=jsonObject.toString();
        }
        if(QUtils.map_handler.get("getOder")!=null){
            QUtils.map_handler.get("getOder").sendMessage(message);
        }
    }

    /**
     * Builds one OderInfo per store group in data, each holding that store's goods. Every
     * Commodity also copies its group's store name, store id and delivery fee, so a single item is
     * usable without its OderInfo. An empty data array gives an empty list, while a failed reply
     * gives null. Both are posted to "oder" as what 146.
     */
    private void selectCommodityOder(JSONObject jsonObject) throws JSONException {
        List<OderInfo> list_orderInfo=new ArrayList<>();
        if(jsonObject!=null){
            org.json.JSONArray jsonArray1=jsonObject.getJSONArray("data");
            for(int i=0;i<jsonArray1.length();i++){
                JSONObject jsonObj=(JSONObject)jsonArray1.get(i);
                OderInfo oderInfo=new OderInfo();
                List<Commodity> list_commodity=new ArrayList<>();
                oderInfo.setOder_deliveryMoney(Double.valueOf(jsonObj.getString("DELIVERY_MONEY")));
                oderInfo.setOder_storeId(jsonObj.getString("STORE_ID"));
                oderInfo.setOder_storeName(jsonObj.getString("STORE_NAME"));
                org.json.JSONArray jsonarray=jsonObj.getJSONArray("goodsList");
                for(int j=0;j<jsonarray.length();j++){
                    JSONObject jsonObject_goods= (JSONObject) jsonarray.get(j);

                    Commodity commodity=new Commodity();
                    commodity.setCommodityName(jsonObject_goods.getString("GOOD_NAME"));
                    String[] str=jsonObject_goods.getString("GOODS_IMG").split(",");
                    commodity.setCommodityImageUrl(new ArrayList<String>(Arrays.asList(str)));
                    commodity.setCommodityNormal(Double.valueOf(jsonObject_goods.getString("NORMALPRICE")));
                    commodity.setCommodityId(jsonObject_goods.getString("GOODS_ID"));
                    // COUNT is parsed as a double and then truncated, so "3.0" becomes 3 and "2.9"
                    // becomes 2.
                    commodity.setCommodityNumber(Double.valueOf(jsonObject_goods.getString("COUNT")).intValue());
                    commodity.setCommodityPrice(Double.valueOf(jsonObject_goods.getString("PRICE")));
                    commodity.setCommodityIndex(Integer.valueOf(jsonObject_goods.getString("index")));
                    commodity.setCommodityOderId(jsonObject_goods.getString("cartId"));
                    //这里放了一部分到店铺中
                    commodity.setCommodityStoreName(jsonObj.getString("STORE_NAME"));
                    commodity.setCommodityStoreId(jsonObj.getString("STORE_ID"));
                    commodity.setCommodityDeliveryPrice(Double.valueOf(jsonObj.getString("DELIVERY_MONEY")));
                    list_commodity.add(commodity);
                }
                oderInfo.setOder_commodities(list_commodity);
                list_orderInfo.add(oderInfo);
            }
        }else{
            list_orderInfo=null;
        }
        Message message=new Message();
        message.what=146;
        message.obj=list_orderInfo;
        if(QUtils.map_handler.get("oder")!=null){
            QUtils.map_handler.get("oder").sendMessage(message);
        }

    }

    /**
     * Keeps only entries whose FIRST_TYPE is "生活" and whose IS_CART is not 1. Each kept entry
     * becomes a Commodity posted to "oder" as what 130. obj is assigned only when an entry passes
     * the filter, so a null body, an empty array and an array with no matching entry all post what
     * 130 with a null obj.
     */
    private void getAllNeedList(JSONObject jsonObject) throws JSONException {
        Message message=new Message();
        message.what=130;
        if(jsonObject!=null){
            org.json.JSONArray jsonArray=jsonObject.getJSONArray("data");
            List<Commodity> list=new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObj= (JSONObject) jsonArray.get(i);
                if(jsonObj.getString("FIRST_TYPE").equals("生活")){
                    if(Integer.valueOf(jsonObj.getString("IS_CART"))!=1){
                        Commodity commodity=new Commodity();
                        commodity.setCommodityId(jsonObj.getString("GOODS_ID"));
                        commodity.setCommodityStoreId(jsonObj.getString("STORE_ID"));
                        commodity.setCommodityStoreName(jsonObj.getString("STORE_NAME"));
                        commodity.setCommodityFirstType(jsonObj.getString("FIRST_TYPE"));
                        commodity.setCommoditySecondType(jsonObj.getString("SECOND_TYPE"));
                        commodity.setCommodityStatus(Integer.valueOf(jsonObj.getString("STATUS")));
                        commodity.setCommodityName(jsonObj.getString("GOOD_NAME"));
                        commodity.setCommodityOderId(jsonObj.getString("NEEDORDER_ID"));
                        commodity.setCommodityNumber(Integer.valueOf(jsonObj.getString("COUNT")));
                        commodity.setCommodityCreateTime(jsonObj.getString("CREATE_TIME"));
                        // The four address fields are treated as a unit: if any one is missing,
                        // the commodity's address is null instead of partly filled.
                        try{
                            MyAddress myAddress=new MyAddress();
                            myAddress.setAddress_content(jsonObj.getString("ADDRESS"));
                            myAddress.setAddress_userPhone(jsonObj.getString("TEL"));
                            myAddress.setAddress_userName(jsonObj.getString("CONTACTS"));
                            myAddress.setAddress_city(jsonObj.getString("CITY"));
                            commodity.setCommodityAddress(myAddress);
                        }catch(JSONException e){
                            commodity.setCommodityAddress(null);
                        }
                        // Only the single GOODS_ICO value is stored as the image list. A missing
                        // key gives a null list rather than an empty one.
                        try {
                            String str=jsonObj.getString("GOODS_ICO");
                            List<String> l=new ArrayList<>();
                            l.add(str);
                            commodity.setCommodityImageUrl(l);
                        }catch (Exception e){
                            commodity.setCommodityImageUrl(null);
                        }
                        list.add(commodity);
                        // The same list object is reassigned on every match, so this only matters
                        // the first time; it is what separates "no matches" (null) from a filled
                        // list.
                        message.obj=list;
                    }
                }
            }
        }

        if(QUtils.map_handler.get("oder")!=null){
            QUtils.map_handler.get("oder").sendMessage(message);
        }

    }

    /**
     * Builds one NeedInfo per entry in data and posts the list as what 125, to "lifeHome" when
     * flag is 8 and to "home" otherwise. On a null body it still posts what 125, with a null obj.
     */
    private void getNeedData(JSONObject jsonObject) throws JSONException {
        Message message = new Message();
        if (jsonObject != null) {
            List<NeedInfo> list_info = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                NeedInfo needInfo = new NeedInfo();
                needInfo.setInfo_userName(jsonObject1.getString("NEED_NICKNAME"));
                needInfo.setInfo_createTime(jsonObject1.getString("CREATE_TIME"));
                needInfo.setInfo_remark(jsonObject1.getString("REMARK"));
                needInfo.setInfo_firstType(jsonObject1.getString("FIRST_TYPE"));
                needInfo.setInfo_userName(jsonObject1.getString("CONTACTS"));
                needInfo.setInfo_distance(jsonObject1.getDouble("juli"));
                needInfo.setInfo_location(jsonObject1.getString("ADDRESS"));
                needInfo.setLongitudeAndLatitude(jsonObject1.getString("LATITUDE_LONGITUDE"));
                needInfo.setInfo_imageUrl(jsonObject1.getString("NEED_LOGO_IMG"));
                needInfo.setInfo_id(jsonObject1.getString("NEEDORDER_ID"));
                needInfo.setInfo_userId(jsonObject1.getString("USER_ID"));
                needInfo.setInfo_userScore(Double.valueOf(jsonObject1.getString("NEED_STAR")));
                needInfo.setInfo_detailAddress(jsonObject1.getString("DETAIL_ADDRESS"));
                needInfo.setInfo_userPhone(jsonObject1.getString("NEED_PHONE"));
                needInfo.setInfo_fix(jsonObject1.getString("NOT_FIXED"));
                // Company certification takes precedence: company status 3 gives 2, otherwise
                // personal status 3 gives 1, and every other combination gives 3.
                if (jsonObject1.getInt("NEED_COMPANY_CER_STATUS") == 3) {
                    needInfo.setInfo_authentication(2);
                } else if (jsonObject1.getInt("NEED_PERSONAL_CER_STATUS") == 3) {
                    needInfo.setInfo_authentication(1);
                } else {
                    needInfo.setInfo_authentication(3);
                }
                list_info.add(needInfo);
            }
            message.obj = list_info;
        }
        message.what = 125;
        if (flag == 8) {
            if (QUtils.map_handler.get("lifeHome") != null) {
                QUtils.map_handler.get("lifeHome").sendMessage(message);
            }
        } else {
            if (QUtils.map_handler.get("home") != null) {
                QUtils.map_handler.get("home").sendMessage(message);
            }
        }
    }

    /**
     * Posts what 116 to "commodityDetails" with a StoreInfo, or with a null obj when there is no
     * body or a field is missing. A non-numeric SCORE or SERVICE_USER_TYPE is not caught here. It
     * reaches onResponse, which re-enters with null, so the screen still gets a null obj.
     */
    private void getStoreInfoPart(JSONObject jsonObject) {
        Message message = new Message();
        message.what = 116;
        if (jsonObject != null) {
            try {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                StoreInfo storeInfo = new StoreInfo();
                storeInfo.setStore_name(jsonObject1.getString("STORE_NAME"));
                storeInfo.setStore_url(jsonObject1.getString("ICO"));
                storeInfo.setStore_id(jsonObject1.getString("STORE_ID"));
                storeInfo.setStore_score(Double.valueOf(jsonObject1.getString("SCORE")));
                // This local flag is the store's user type and shadows the routing field. Type 1
                // maps to 1, type 2 maps to 2, and anything else maps to 3.
                int flag = Integer.valueOf(jsonObject1.getString("SERVICE_USER_TYPE"));
                if (flag == 1) {
                    storeInfo.setStore_authentication(1);
                } else if (flag == 2) {
                    storeInfo.setStore_authentication(2);
                } else {
                    storeInfo.setStore_authentication(3);
                }

                message.obj = storeInfo;
            } catch (JSONException e) {
                message.obj = null;
            }
        }

        if (QUtils.map_handler.get("commodityDetails") != null) {
            QUtils.map_handler.get("commodityDetails").sendMessage(message);
        }
    }

    /**
     * A failed reply returns without any message, so the "main" screen hears nothing. A successful
     * reply posts the full address list as what 123.
     */
    private void getAddressAll(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<MyAddress> list_address = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
            MyAddress myAddress = new MyAddress();
            myAddress.setAddress_userName(jsonObject1.getString("RECEIVER_NAME"));
            myAddress.setAddress_city(jsonObject1.getString("receiverCity"));
            myAddress.setAddress_area(jsonObject1.getString("receiverDistrict"));
            myAddress.setAddress_content(jsonObject1.getString("receiverAddress"));
            myAddress.setAddress_userPhone(jsonObject1.getString("RECEIVER_PHONE"));
            myAddress.setAddress_id(jsonObject1.getString("receiverAddressId"));
            // Only "1" marks the default address. A non-numeric value throws and the whole list is
            // dropped.
            int flag = Integer.valueOf(jsonObject1.getString("SET_DEFAULT_ADDRESS"));
            if (flag == 1) {
                myAddress.setAddress_isNormal(true);
            } else {
                myAddress.setAddress_isNormal(false);
            }
            list_address.add(myAddress);

        }
        Message message = new Message();
        message.what = 123;
        message.obj = list_address;
        if (QUtils.map_handler.get("main") != null) {
            QUtils.map_handler.get("main").sendMessage(message);
        }
    }

    /**
     * Each comment's scores are stored as a three-element array in the order goods, delivery,
     * service. The list, or null on failure, goes to "commodityDetails" as what 117, the same
     * screen that gets store info as what 116.
     */
    private void getGoodsComment(JSONObject jsonObject) throws JSONException {
        Message message = new Message();
        message.what = 117;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<CommodityComment> list_comment = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                CommodityComment commodityComment = new CommodityComment();
                commodityComment.setCommentContent(jsonObject1.getString("CONTENT"));
                commodityComment.setCommentId(jsonObject1.getString("COMMENT_ID"));
                commodityComment.setCommentUserId(jsonObject1.getString("USER_ID"));
                commodityComment.setCommentTime(jsonObject1.getString("CREATE_TIME"));
                commodityComment.setCommentCommodityId(jsonObject1.getString("GOODS_ID"));
                commodityComment.setCommentUserName(jsonObject1.getString("USER_NICKNAME"));
                commodityComment.setCommentScore(new double[]{Double.valueOf(jsonObject1.getString("GOOD_SCORE")), Double.valueOf(jsonObject1.getString("DELIVERY_SCORE")), Double.valueOf(jsonObject1.getString("SERVICE_SCORE"))});
                list_comment.add(commodityComment);
            }
            message.obj = list_comment;
        } else {
            message.obj = null;
        }
        if (QUtils.map_handler.get("commodityDetails") != null) {
            QUtils.map_handler.get("commodityDetails").sendMessage(message);
        }
    }

    /**
     * Rebuilds three shared lists in parallel and sends no message. list_areaFirst.get(i) is a
     * province, list_areaSecond.get(i) holds its cities, and list_areaThird.get(i).get(j) holds
     * the areas of city j. For example, one province P with city C1 and areas A1 and A2 gives [P],
     * [[C1]] and [[[A1, A2]]]. A null body returns before clearing, so the previous data survives
     * a failed request.
     */
    private void getAreaList(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        if (QUtils.list_areaFirst.size() != 0) {
            QUtils.list_areaFirst.clear();
        }
        if (QUtils.list_areaSecond.size() != 0) {
            QUtils.list_areaSecond.clear();
        }
        if (QUtils.list_areaThird.size() != 0) {
            QUtils.list_areaThird.clear();
        }
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
            QUtils.list_areaFirst.add(jsonObject1.getString("province"));
            JSONArray jsonArray1 = jsonObject1.getJSONArray("cityList");
            List<String> list_second = new ArrayList<>();
            List<List<String>> list_third = new ArrayList<>();
            for (int j = 0; j < jsonArray1.length(); j++) {
                JSONObject jsonObject2 = (JSONObject) jsonArray1.get(j);
                list_second.add(jsonObject2.getString("city"));
                JSONArray jsonArray2 = jsonObject2.getJSONArray("areaList");
                List<String> list = new ArrayList<>();
                for (int k = 0; k < jsonArray2.length(); k++) {
                    JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                    list.add(jsonObject3.getString("area"));
                }
                list_third.add(list);
            }
            QUtils.list_areaSecond.add(list_second);
            QUtils.list_areaThird.add(list_third);
        }
    }

    private void getBannerList(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<BannerInfo> list_banner = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.setBanner_id(jsonObject1.getString("BANNER_ID"));
            bannerInfo.setBanner_url(jsonObject1.getString("COVER_IMG"));
            // SKIP_TYPE must be a JSON number or a numeric string, because getInt is used. It is
            // stored back as a string, so 2 becomes "2".
            bannerInfo.setBanner_skip_type(String.valueOf(jsonObject1.getInt("SKIP_TYPE")));
            list_banner.add(bannerInfo);
        }
        if(QUtils.isListNull(list_banner)){
            return;
        }
        // Flag 8 routes banners to "lifeHome" and flag 1 to "home". Any other flag leaves the key
        // empty, and the banners go out only if a Handler happens to be registered under "".
        String key = "";
        if (flag == 8) {
            key = "lifeHome";
        } else if (flag == 1) {
            key = "home";
        }
        Message message = new Message();
        message.what = 120;
        message.obj = list_banner;
        if (QUtils.map_handler.get(key) != null) {
            QUtils.map_handler.get(key).sendMessage(message);
        }
    }

    /**
     * Collects each category's TITLE in server order and posts the list to "lifeHome" as what 118.
     * A failed reply sends nothing.
     */
    private void getSecondType(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        List<String> secondType = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
            secondType.add(jsonObject1.getString("TITLE"));
        }
        Message message = new Message();
        message.what = 118;
        message.obj = secondType;
        if (QUtils.map_handler.get("lifeHome") != null) {
            QUtils.map_handler.get("lifeHome").sendMessage(message);
        }
    }

    /**
     * Routes by QUtils.currentPage rather than by the flag field: page 8 sends to "lifeHome", and
     * any other page sends to "home". Only on that second path is a successful raw reply also
     * stored through SQLManager under type 204. A failed reply posts what 115 with a null obj and
     * stores nothing.
     */
    private void getGoodsIndex(JSONObject jsonObject) throws JSONException {
        List<Commodity> list_commodity = null;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            list_commodity = new ArrayList<Commodity>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                Commodity commodity = new Commodity();
                commodity.setCommodityPrice(Double.valueOf(jsonObject1.getString("PRICE")));
                commodity.setCommodityUserId(jsonObject1.getString("USER_ID"));
                commodity.setCommodityFirstType(jsonObject1.getString("GOOD_FIRSTTYPE"));
                commodity.setCommodityNormal(Double.valueOf(jsonObject1.getString("NORMALPRICE")));
                commodity.setCommodityStoreName(jsonObject1.getString("STORE_NAME"));
                commodity.setCommoditySecondType(jsonObject1.getString("GOOD_SECONDTYPE"));
                commodity.setCommodityId(jsonObject1.getString("GOODS_ID"));
                commodity.setCommodityStoreId(jsonObject1.getString("STORE_ID"));
                // The distance "juli" is truncated toward zero, so "1532.8" becomes 1532.
                commodity.setCommodityDistance(Double.valueOf(jsonObject1.getString("juli")).intValue());
                commodity.setCommodityCreateTime(jsonObject1.getString("CREATE_TIME"));
                commodity.setCommodityNumber(jsonObject1.getInt("GOOD_COUNT"));
                commodity.setCommodityName(jsonObject1.getString("GOOD_NAME"));
                // Only IMAGE_URL1 is taken, as a one-element list. If it is missing the list is
                // null, and the rest of the item is kept.
                try {
                    List<String> url_list = new ArrayList<String>();
                    url_list.add(jsonObject1.getString("IMAGE_URL1"));
                    commodity.setCommodityImageUrl(url_list);
                } catch (JSONException e) {
                    commodity.setCommodityImageUrl(null);
                }
                list_commodity.add(commodity);
            }
        }
        Message message = new Message();
        message.what = 115;
        message.obj = list_commodity;
        if (QUtils.currentPage == 8) {
            if (QUtils.map_handler.get("lifeHome") != null) {
                QUtils.map_handler.get("lifeHome").sendMessage(message);
            }
        } else {
            if (QUtils.map_handler.get("home") != null) {
                QUtils.map_handler.get("home").sendMessage(message);
            }

            if (jsonObject != null) {
                SQLManager.insertAdvertisementOrEntity(jsonObject.toString(), String.valueOf(204));
            }

        }
    }


    private void needSureFulfill(JSONObject cmd_jsonObject) {

    }

}
