// Stands in for the Instant Developer runtime: a database connection; this application opens none.
package com.progamma;

public class IDConnection {
}
