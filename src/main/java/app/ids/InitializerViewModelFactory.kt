package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory{

    /**
     * Create the ViewModel by using the initializer for the given class with the given creation extras.
     * @param [modelClass] the class for which the initializer should be called.
     * @param [extras] additional information in the factory
     */
    @Suppress("Unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins.
        var viewModel: ViewModel? = null
        // Matching uses exact class equality, so a subclass never matches. Every matching
        // initializer runs, and each result overwrites the previous one.
        initializers.forEach { initializer ->
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }
        // Throws IllegalArgumentException when no initializer matched modelClass.
        return (viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")) as T
    }
}
