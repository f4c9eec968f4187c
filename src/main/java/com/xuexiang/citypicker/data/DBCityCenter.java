/*
 * Loads a city and district list from a bundled raw JSON resource and answers listing and search
 * queries over it. Each public method reopens the resource, reads it whole into a string through
 * read, then parses it with org.json. Top-level entries are cities with nameCity, cityFirstSpell
 * and codeProv fields, and each has an areaItemList of districts. Nothing is cached, so every call
 * pays for a full read and parse.
 */
package com.xuexiang.citypicker.data;

import android.content.Context;

import com.xuexiang.citypicker.R;
import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.util.CharacterParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从 raw 资源中的 JSON 获取城市数据
 *
 */
public class DBCityCenter implements ICityCenter{
    private Context mContext;
    private static final int BUFFER_SIZE = 1024;
    private String mDataBasePath;

    public DBCityCenter(Context context){
    }

    /**
     * Returns only the top-level cities, not their districts, in resource order.
     */
    @Override
    public List<City> getAllCities(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.area_latest_address);
        String citiesJson = read(inputStream, "utf-8");
        List<City> cities= parse(citiesJson, true);
        return cities;
    }

    /**
     * Matches both cities and districts by shared prefix; malformed JSON is logged and yields an
     * empty list.
     */
    @Override
    public List<City> searchCity(Context context, String keyword) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.area_latest_address);
        String citiesJson = read(inputStream, "utf-8");
        try {
            List<City> cities= SearchWord(new JSONArray(citiesJson), keyword);
            return cities;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<City>();
    }

    /**
     * Returns the districts of the city whose name equals the keyword exactly, or an empty list.
     */
    @Override public List<HotCity> searchInnerCity(Context context, String keyword) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.area_latest_address);
        String citiesJson = read(inputStream, "utf-8");
        try {
            List<HotCity> cities= specificParse(new JSONArray(citiesJson),keyword);
            return cities;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<HotCity>();

    }

    private void copyDBFile() {

    }

    /**
     * A district match is stored with its parent city name in the second field, so callers can
     * tell it apart from a city match, which leaves that field empty.
     */
    private static List<City> SearchWord(JSONArray cityList, String word) {
        if (cityList == null) {
            return new ArrayList<City>();
        }
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < cityList.length(); i++) {

            JSONObject cityObj = cityList.optJSONObject(i);
            String name = cityObj.optString("nameCity");
            String firstSpell = cityObj.optString("cityFirstSpell");
            if(allEqual(name,word)){
                cities.add(new City(name, "", firstSpell, ""));
            }

            // Assumes every city entry carries an areaItemList array; optJSONArray gives null
            // otherwise.
            JSONArray innerCityList = cityObj.optJSONArray("areaItemList");
            for (int j = 0; j < innerCityList.length(); j++) {
                JSONObject innerCityObj = innerCityList.optJSONObject(j);
                String innerCityName = innerCityObj.optString("nameArea");
                if(allEqual(innerCityName,word)){
                    // Districts have no spelling field in the data, so their pinyin is computed
                    // from the name here.
                    cities.add(new City(innerCityName, name , CharacterParser.getInstance().getSelling(innerCityName), ""));
                }
            }

        }
        return cities;
    }

    /**
     * Compares only the overlapping prefix, character by character, and needs both arguments
     * non-null. For example, "Hangzhou" and "Hang" compare 4 characters and return true,
     * "Hangzhou" and "Hx" fail at index 1, and an empty string on either side gives false because
     * the loop never runs.
     */
    public static boolean allEqual(String Cityname,String word){
        Boolean flag=false;
        // Uses the shorter length, so a word longer than the name still matches when the name is
        // its prefix.
        int len = Cityname.length()>word.length()?word.length():Cityname.length();
        for(int i=0;i<len;i++){

            if(Cityname.subSequence(i, i+1).equals(word.subSequence(i, i+1))){
                flag=true;
            }else
                return false;
        }

        return flag;

    }



    /**
     * Stops at the first exact name match and returns a fresh list of its districts.
     */
    private static List<HotCity> specificParse(JSONArray cityList, String word) {
        List<HotCity> cities = new ArrayList<>();
        if (cityList == null) {
            return cities;
        }
        for (int i = 0; i < cityList.length(); i++) {
            JSONObject cityObj = cityList.optJSONObject(i);
            String name = cityObj.optString("nameCity");
            if(name.equals(word)){
                JSONArray innerCityList = cityObj.optJSONArray("areaItemList");

                List<HotCity> cities2 = new ArrayList<>();
                for (int j = 0; j < innerCityList.length(); j++) {
                    JSONObject innerCityObj = innerCityList.optJSONObject(j);
                    String innerCityName = innerCityObj.optString("nameArea");
                    cities2.add(new HotCity(innerCityName, name , ""));

                }
                return cities2;
            }


        }
        return cities;
    }

    /**
     * Returns "[]" for a null stream or a read error, so callers then parse an empty array instead
     * of failing.
     */
    public static String read(InputStream inputStream, String encoding) {
        if (null == inputStream) {
            return "[]";
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, encoding));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back; JSON treats it
                // as whitespace.
                sb.append(line + "\n");
            }
            inputStream.close();
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "[]";
    }

    /**
     * Any JSON error is logged and turned into an empty list.
     */
    private static List<City> parse(String cityJson, boolean isHot) {
        List<City> cities = new ArrayList<>();
        try {
            JSONArray cityList = new JSONArray(cityJson);
            cities= parse(cityList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cities;
    }



    private static List<City> parse(JSONArray cityList) {
        List<City> cities = new ArrayList<>();
        if (cityList == null) {
            return cities;
        }
        for (int i = 0; i < cityList.length(); i++) {
            JSONObject cityObj = cityList.optJSONObject(i);
            String cityName = cityObj.optString("nameCity");
            String cityPinyin = cityObj.optString("cityFirstSpell");

            // The province code from codeProv fills the fourth field.
            cities.add(new City(cityName, "", cityPinyin, cityObj.optString("codeProv")));

        }
        return cities;
    }

    /**
     * Orders cities by only the first character of their pinyin, so names sharing an initial
     * compare equal.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }

}
