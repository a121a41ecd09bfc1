// Stand-in for AMap's search SDK (com.amap.api.services.help.Tip): an input tip (only named by the app).
package com.amap.api.services.help;

public class Tip {
}
