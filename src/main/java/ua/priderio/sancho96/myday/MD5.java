/*
 * Declares a public class with no fields or methods of its own.
 */
package ua.priderio.sancho96.myday;

public class MD5 {
}
