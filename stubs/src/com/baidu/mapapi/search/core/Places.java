// Stand-in for the Baidu Map search SDK (not served by any registry), written for this app.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The places that the stand-in's POI search and geocoder know, in place of Baidu's search service:
 * a small gazetteer of named places with their address and position. Searches run over it, and so
 * does the stand-in server's answer to Baidu's web geocoding that the app calls (standin.GeocodingEndpoints).
 */
public final class Places {
    private static final String[][] PLACES = {
            // name, province, city, district, address, latitude, longitude, adcode (the district's code)
            {"王府井步行街", "北京市", "北京市", "东城区", "北京市东城区王府井大街", "39.9145", "116.4108", "110101"},
            {"天安门广场", "北京市", "北京市", "东城区", "北京市东城区东长安街", "39.9054", "116.3976", "110101"},
            {"北京站", "北京市", "北京市", "东城区", "北京市东城区毛家湾胡同甲13号", "39.9027", "116.4270", "110101"},
            {"东四十条地铁站", "北京市", "北京市", "东城区", "北京市东城区东四十条", "39.9335", "116.4340", "110101"},
            {"西单大悦城", "北京市", "北京市", "西城区", "北京市西城区西单北大街131号", "39.9110", "116.3735", "110102"},
            {"国贸商城", "北京市", "北京市", "朝阳区", "北京市朝阳区建国门外大街1号", "39.9087", "116.4600", "110105"},
            {"朝阳公园", "北京市", "北京市", "朝阳区", "北京市朝阳区朝阳公园南路1号", "39.9440", "116.4786", "110105"},
            {"外滩", "上海市", "上海市", "黄浦区", "上海市黄浦区中山东一路", "31.2400", "121.4900", "310101"},
            {"人民广场", "上海市", "上海市", "黄浦区", "上海市黄浦区人民大道", "31.2304", "121.4737", "310101"},
            {"广州塔", "广东省", "广州市", "海珠区", "广东省广州市海珠区阅江西路222号", "23.1064", "113.3245", "440105"},
    };

    private Places() {
    }

    /** Places of the city (any, when null) whose name or address holds the keyword, the city's name left off it. */
    public static List<PoiInfo> search(String city, String keyword) {
        String key = keyword == null ? "" : keyword;
        if (city != null && !city.isEmpty() && key.startsWith(city)) key = key.substring(city.length());
        List<PoiInfo> out = new ArrayList<>();
        for (String[] p : PLACES) {
            if (city != null && !city.isEmpty() && !p[2].startsWith(city) && !city.startsWith(p[2])) continue;
            if (p[0].contains(key) || p[4].contains(key)) out.add(info(p));
        }
        return out;
    }

    /** Places within the given metres of a point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double metres) {
        List<PoiInfo> out = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiInfo info = info(p);
            if (distance(point, info.location) <= metres) out.add(info);
        }
        out.sort(Comparator.comparingDouble(i -> distance(point, i.location)));
        return out;
    }

    /** The row of the place nearest the point: name, province, city, district, address, latitude, longitude, adcode. */
    public static String[] nearest(LatLng point) {
        return Collections.min(Arrays.asList(PLACES), Comparator.comparingDouble(p -> distance(point, position(p))));
    }

    /** The row of the first place at the address, whose province and city may lead it; null when none. */
    public static String[] at(String address) {
        for (String[] p : PLACES) {
            String rest = address.startsWith(p[1]) ? address.substring(p[1].length()) : address;
            rest = rest.startsWith(p[2]) ? rest.substring(p[2].length()) : rest;
            if (p[0].contains(rest) || p[4].contains(rest)) return p;
        }
        return null;
    }

    private static LatLng position(String[] p) {
        return new LatLng(Double.parseDouble(p[5]), Double.parseDouble(p[6]));
    }

    private static PoiInfo info(String[] p) {
        PoiInfo info = new PoiInfo();
        info.name = p[0];
        info.province = p[1];
        info.address = p[4];
        info.location = position(p);
        return info;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
