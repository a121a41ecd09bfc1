package dy.com.lib_map.event;

import com.amap.api.services.core.PoiItem;

/**
 * A place picked on the map or in the place search.
 */
public class MapEvent {
    private PoiItem poiItem;

    public MapEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
