package dy.com.lib_map.event;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * The place search's keyword (code) and all the places it found, for the map to show.
 */
public class MapAllDataEvent {
    private String code;
    private List<PoiItem> poiItemList;

    public MapAllDataEvent(String code, List<PoiItem> poiItemList) {
        this.code = code;
        this.poiItemList = poiItemList;
    }

    public String getCode() {
        return code;
    }

    public List<PoiItem> getPoiItemList() {
        return poiItemList;
    }
}
