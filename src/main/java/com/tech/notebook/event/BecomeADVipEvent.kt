/*
 * An empty class with no fields or methods, so every instance is interchangeable.
 */
package com.tech.notebook.event

class BecomeADVipEvent
