// Stands in for the Instant Developer runtime: the application's document helper.
package com.progamma.doc;

public class IDDocHelper {
}
