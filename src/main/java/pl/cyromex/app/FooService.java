/*
 * Exposes foo, which delegates to rerunFromHospital on the SimplePriapSession passed to its
 * constructor.
 */
package pl.cyromex.app;

import pl.cyromex.priap.SimplePriapSession;

class FooService {
    private final SimplePriapSession session;

    public void foo(){
        session.rerunFromHospital();
    }

    public FooService(SimplePriapSession session) {
        this.session = session;
    }
}
