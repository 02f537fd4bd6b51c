/*
 * An empty class holding no data; any two instances are alike.
 */
package com.tech.notebook.event

class UserLogout
