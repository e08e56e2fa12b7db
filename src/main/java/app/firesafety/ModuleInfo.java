package app.firesafety;

import app.config.ModuleConfig;

public final class ModuleInfo {
   public static final ModuleInfo INSTANCE = new ModuleInfo();

   /**
    * Delegates on every call. Nothing is cached here.
    */
   public final String getDescription() {
      return ModuleConfig.Companion.getDescription();
   }
}
