package sgb.lm.com.commonlib.entity

/**
 * 定位信息: the user's located or chosen place, stored as JSON in PrefsHelper.locationinfo.
 * Coordinates are kept as strings.
 */
class LocationInfo(
        var longitude: String?,
        var latitude: String?,
        var city: String?,
        var userArea: String?,
        var province: String?,
        var detailedname: String?,
        var adcode: String?
)
