package tv.caldelio.threeready.ui.secret;

import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;

/**
 * Generic base fragment for all secret menu fragments.
 */
public abstract class SecretBaseFragment extends BaseFragment {

}
