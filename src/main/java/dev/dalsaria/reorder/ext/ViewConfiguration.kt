package dev.dalsaria.reorder.ext

// Scales the touch slop down for mouse pointers.
internal val mouseToTouchSlopRatio = 0.125f / 18
