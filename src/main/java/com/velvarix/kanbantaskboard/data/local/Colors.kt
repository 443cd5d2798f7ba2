/*
 * Defines a fixed, ordered list of eleven hex color strings as a top-level value.
 */
package com.velvarix.kanbantaskboard.data.local

val colors = listOf(
    "#1B60B9",
    "#FF9900",
    "#1BB96F",
    "#4DFF3824",
    "#4D54C7FC",
    "#4DBD10E0",
    "#4D8B572A",
    "#4DFFCD00",
    "#4D8E8E93",
    "#4D000000",
    "#4D0076FF"

)
