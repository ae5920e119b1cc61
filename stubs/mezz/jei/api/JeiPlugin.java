// Stand-in for JEI's API.
package mezz.jei.api;

public @interface JeiPlugin {}
