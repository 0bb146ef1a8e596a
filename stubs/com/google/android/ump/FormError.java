// Stand-in for UMP consent: the error handed to failure listeners.
package com.google.android.ump;

public class FormError {
}
