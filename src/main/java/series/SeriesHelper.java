package series;

import tv.caldelio.lib.di.Component;

/**
 * Series helper component that series presenters look up from Components. Its only caller keeps the
 * instance without calling into it, so it has no members yet.
 */
public class SeriesHelper implements Component {
}
