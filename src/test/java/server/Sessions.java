package server;

/** Test support: a session of the backend stand-in for a seed person, as a login would open it. */
public final class Sessions {

    private Sessions() {
    }

    /** Opens a session for the person with this phone, acting as their first job; answers {token, userCode}. */
    public static String[] open(String mobile) {
        Store.Person person = StubServer.store().peopleByMobile.get(mobile);
        String job = person.jobs.keySet().iterator().next();
        Store.Session session = StubServer.store().openSession(person, job);
        return new String[]{session.token, job};
    }
}
