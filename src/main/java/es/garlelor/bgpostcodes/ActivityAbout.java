/*
 * Subclasses the library's ActivityAbout with an empty body, so this package gets its own class
 * with identical behavior.
 */
package es.garlelor.bgpostcodes;

public class ActivityAbout extends es.garlelor.citylib.ActivityAbout {
}
