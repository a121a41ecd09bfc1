/*
 * A response holder whose data is a list of matches, each with a code, a name, a detailed address
 * and the code and name of its province, city and district. Only getters are declared, so nothing
 * here writes the fields.
 */
package dy.com.lib_map.bean;

import com.dy.lib_base.Basebean;

import java.util.List;

/**
 * Answer of the building search (Url.BULIDSEARCHLIST): the buildings whose name matches, each with its
 * address and region.
 */
public class BuildNameBean extends Basebean {
    /**
     * Null until filled; getData returns the stored list itself, so callers share it rather than
     * receiving a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each region level is a code plus a display name; the getters return the values unchanged, or
     * null when a value is absent.
     */
    public static class DataBean {
        private String code;
        private String name;
        private String detailedAddress;
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
