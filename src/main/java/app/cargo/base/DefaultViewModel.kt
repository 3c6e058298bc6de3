/*
 * A CargoViewModel with no added behaviour, created by ViewModelFactory.
 */
package app.cargo.base

class DefaultViewModel : CargoViewModel()
