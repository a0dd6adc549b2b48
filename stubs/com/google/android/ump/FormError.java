// Stand-in for the User Messaging Platform's error (a consent service, not rebuilt).
package com.google.android.ump;

public class FormError {
}
