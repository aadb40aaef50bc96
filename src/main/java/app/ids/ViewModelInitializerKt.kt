package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * This function adds a initializer for a given [VM] sub class, the initializer is a lambda function
 * which takes result from the [CreationExtras] an implementation of [ViewModelProvider.Factory.create]
 */
public inline fun <reified VM : ViewModel> InitializerViewModelFactoryBuilder.initializer(
    noinline initializer: CreationExtras.() -> VM
) {
    // The reified VM supplies the KClass from the call site. The lambda must be noinline because
    // it is stored for later calls, not run in place.
    addInitializer(VM::class, initializer)
}

/**
 * This function constructs a [ViewModelProvider.Factory] which can be applied while constructing
 * a [ViewModelProvider]. Throws an [IllegalArgumentException] onn [ViewModelProvider.Factory.create]
 * if the given [ViewModel]'s subSclass doesn't have an Initializer.
 *
 * Example:
 * ```
 * ViewModelProvider(
 *   myViewModelStoreOwner,
 *   viewModelFactory {
 *       initializer { MyViewModel() }
 *   }
 * )
 * ```
 * Shorthand for:
 * ```
 * ViewModelProvider(
 *   myViewModelStoreOwner,
 *   object : ViewModelProvider.Factory {
 *     @Suppress("UNCHECKED_CAST")
 *     override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
 *        return when(modelClass) {
 *          MyViewModel::class.java -> MyViewModel()
 *          else -> throw IllegalArgumentException()
 *        }
 *     }
 *   }
 * )
 * ```
 */
public fun viewModelFactory(builder: InitializerViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    // Each call runs the block on a fresh builder and yields an independent factory. An empty
    // block gives a factory that throws on every create.
    return InitializerViewModelFactoryBuilder().apply(builder).build()
}
