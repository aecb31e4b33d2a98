/*
 * Adds nothing to ContentFileProvider; it only gives that provider a class of its own.
 */
package com.welrario.staff_flutter;

import unnamed.ContentFileProvider;

public final class RpUpdateFileProvider extends ContentFileProvider {
}
