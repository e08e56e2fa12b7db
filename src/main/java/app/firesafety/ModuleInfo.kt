package app.firesafety

import app.module.base.common.config.ProjectConfig

object ModuleInfo {

   /**
    * The fire-safety project id sent to the statistics APIs. Delegates on every call. Nothing is
    * cached here.
    */
   val description: String
      get() = ProjectConfig.secondaryProject()
}
