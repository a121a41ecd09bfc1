package server;

/** Test support: a session of the backend stand-in for its first person, as a login would open it. */
public final class Sessions {

    private Sessions() {
    }

    /** The token of a new session (for lib_global.Datas.TOKEN). */
    public static String open() {
        Store store = StubServer.store();
        Store.Person person = store.peopleByMobile.values().iterator().next();
        return store.openSession(person, person.jobs.keySet().iterator().next()).token;
    }
}
