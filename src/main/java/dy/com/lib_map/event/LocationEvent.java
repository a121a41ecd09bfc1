package dy.com.lib_map.event;

/**
 * @Class describe:定位
 */

public class LocationEvent {
}
