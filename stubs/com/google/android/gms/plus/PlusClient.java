// Stand-in for the Google+ sign-in client, a service that is not rebuilt here: the project only
// declares a field of this type.
package com.google.android.gms.plus;

/**
 * Empty here, unlike the real PlusClient, which has a Builder and connect methods.
 */
public class PlusClient
{
}
