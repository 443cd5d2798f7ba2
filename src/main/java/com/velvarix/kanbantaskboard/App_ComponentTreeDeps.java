/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velvarix.kanbantaskboard;

class App_ComponentTreeDeps {
}
