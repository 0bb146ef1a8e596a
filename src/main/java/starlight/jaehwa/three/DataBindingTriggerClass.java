/*
 * Empty public class in the app package, with no fields or methods.
 */
package starlight.jaehwa.three;

public class DataBindingTriggerClass {
}
