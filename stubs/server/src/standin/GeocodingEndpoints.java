package standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Baidu's web geocoding, which the location picker calls at http://api.map.baidu.com/
 * (the sgb.server setting points that address here too): reverse geocoding v3 and geocoding v3,
 * answered from the map stand-in's places (com.baidu.mapapi.search.core.Places) in Baidu's reply
 * shape {status, result} (status 0 is success), not the app's BaseEntity.
 */
final class GeocodingEndpoints {
    private GeocodingEndpoints() {
    }

    static void register(StandInServer s) {
        // location "lat,lng": the address parts of the nearest place.
        s.on("reverse_geocoding/v3/", r -> {
            String[] at = r.get("location").split(",");
            String[] place = Places.nearest(new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])));
            JsonObject parts = new JsonObject();
            parts.addProperty("province", place[1]);
            parts.addProperty("city", place[2]);
            parts.addProperty("district", place[3]);
            parts.addProperty("adcode", place[7]);
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", place[4]);
            result.add("addressComponent", parts);
            return reply(result);
        });
        // address: the position of the first place at it; status 1 when there is none.
        s.on("geocoding/v3/", r -> {
            String[] place = Places.at(r.get("address"));
            if (place == null) return reply(null);
            JsonObject location = new JsonObject();
            location.addProperty("lng", Double.parseDouble(place[6]));
            location.addProperty("lat", Double.parseDouble(place[5]));
            JsonObject result = new JsonObject();
            result.add("location", location);
            return reply(result);
        });
    }

    private static StandInServer.Raw reply(JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", result == null ? 1 : 0);
        if (result != null) reply.add("result", result);
        return new StandInServer.Raw(reply.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }
}
