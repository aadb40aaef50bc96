package binding

/**
 * Marks a component that binds a feature's objects when it is created (AOneHomeComponent).
 */
interface ComponentBinder
