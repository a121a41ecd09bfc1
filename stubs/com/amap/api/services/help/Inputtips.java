// Stand-in for AMap's search SDK (com.amap.api.services.help.Inputtips): only its listener is implemented by
// the app, never called.
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
