package app.ids

import androidx.lifecycle.ViewModel

/**
 * The class holds the initializer for creating the [viewModelClass] instance.
 * @param [viewModelClass] , the ViewModel class which should be initialized.
 * @param [initializer] , lambda which will provide result for the [ViewModelProvider.Factory.create] method.
 */
public class ViewModelInitializer<T : ViewModel>(
    public val viewModelClass: Class<T>,
    public val initializer: CreationExtras.() -> T,
)
