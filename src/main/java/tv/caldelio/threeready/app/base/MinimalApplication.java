/*
 * Leaves component setup empty, so all startup runs through the inherited application lifecycle.
 */
package tv.caldelio.threeready.app.base;

public abstract class MinimalApplication extends BaseApplication {

    @Override
    protected void initComponents() {
        // Nothing to do.
    }
}
