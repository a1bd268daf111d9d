/*
 * Builds Call values for home, logging, branding, status and update endpoints under "jatos/",
 * after the caller's base path. Optional parameters are left out of the query string when they
 * hold their defaults, so calls with default arguments yield bare paths.
 */
import play.api.mvc.{QueryStringBindable, Call}
import play.core.routing.queryString

package controllers.gui {

  class ReverseHome(_prefix: => String) {
    // Avoids a double slash when the prefix already ends with one
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def updateAndRestart(backupAll:Boolean): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/updateAndRestart" + queryString(List(Some(implicitly[QueryStringBindable[Boolean]].unbind("backupAll", backupAll)))))
    }
  
    /**
     * version is dropped when null, and allowPreReleases appears only when true, so
     * getReleaseInfo() gives /jatos/releaseInfo and getReleaseInfo("x", true) adds both
     * parameters.
     */
    def getReleaseInfo(version:String = null, allowPreReleases:Boolean = false): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/releaseInfo" + queryString(List(if(version == null) None else Some(implicitly[QueryStringBindable[String]].unbind("version", version)), if(!allowPreReleases) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("allowPreReleases", allowPreReleases)))))
    }
  
    def branding(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/branding")
    }
  
    def downloadJatos(dry:Boolean = false): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/downloadJatos" + queryString(List(if(!dry) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("dry", dry)))))
    }
  
    def cancelUpdate(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/cancelUpdate")
    }
  
    def sidebarStudyList(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/sidebarStudyList")
    }
  
    /**
     * This path has no further segment, so it gives /jatos when the prefix is "/".
     */
    def home(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos")
    }
  
    /**
     * A limit equal to 10000 is not written out, so log() and log(10000) give the same URL, while
     * log(500) adds ?limit=500.
     */
    def log(limit:Integer = 10000): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/log" + queryString(List(if(limit == 10000) None else Some(implicitly[QueryStringBindable[Integer]].unbind("limit", limit)))))
    }
  
    def status(): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/status")
    }
  
  }


}
