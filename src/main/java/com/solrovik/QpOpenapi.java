/*
 * Declares no members; MainActivity binds its own nested QpOpenapi to the page instead.
 */
package com.solrovik;

public class QpOpenapi {


}
