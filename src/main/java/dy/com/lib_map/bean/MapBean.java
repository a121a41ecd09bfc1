/*
 * Carries one address result as twelve String fields, each with a plain getter and setter. Nothing
 * is checked, trimmed or converted, so every value, null included, comes back exactly as it was
 * last set. Any field never set reads as null.
 */
package dy.com.lib_map.bean;

/**
 * What the building/address form hands back (in DataMapEvent): the region, the building (its code, or the
 * map point and map address when it was picked on the map), its name and the detail address.
 */
public class MapBean {
    private String detailedAddress;
    /**
     * Each region level (province, city, district) is split into a code field and a name field
     * that are set independently; nothing in this class keeps a code and its name in step.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * The two map coordinates are held as text rather than numbers, so parsing them and checking
     * their range is left to whoever reads them; an empty or malformed value is stored without
     * complaint.
     */
    private String houseX;
    private String houseY;
    private String houseMapAddress;
    private String code;
    private String name;

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getHouseX() {
        return houseX;
    }

    public void setHouseX(String houseX) {
        this.houseX = houseX;
    }

    public String getHouseY() {
        return houseY;
    }

    public void setHouseY(String houseY) {
        this.houseY = houseY;
    }

    public String getHouseMapAddress() {
        return houseMapAddress;
    }

    public void setHouseMapAddress(String houseMapAddress) {
        this.houseMapAddress = houseMapAddress;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
