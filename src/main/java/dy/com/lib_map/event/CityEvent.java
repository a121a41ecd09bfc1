/*
 * Mutable holder for one DBAreaDao instance. The constructor sets it, and the setter can replace
 * it later.
 */
package dy.com.lib_map.event;

import com.dy.lib_db.dao.DBAreaDao;

/**
 * @Class describe:  城市 event
 */

public class CityEvent {

    private DBAreaDao dao;

    public CityEvent(DBAreaDao dao) {
        this.dao = dao;
    }

    public DBAreaDao getDao() {
        return dao;
    }

    public void setDao(DBAreaDao dao) {
        this.dao = dao;
    }
}
