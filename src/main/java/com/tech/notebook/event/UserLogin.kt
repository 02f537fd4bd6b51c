/*
 * Another empty class with no state; only its type tells instances apart.
 */
package com.tech.notebook.event

class UserLogin
