/*
 * Builds reverse-route Call values (HTTP verb plus URL) for actions on one component of a study,
 * under "jatos/" and a caller-supplied prefix. Each method joins the prefix, the separator from
 * _defaultPrefix and the path. Ids become path segments through the PathBindable for Long, and
 * optional values go through queryString. Only the prefix is shared, so the methods can be called
 * in any order.
 */
import play.api.mvc.{QueryStringBindable, PathBindable, Call}
import play.core.routing.{dynamicString, queryString}

package controllers.gui {

  /**
   * _prefix is by-name, so it is read again on every call, and a prefix that changes at runtime
   * shows up in later URLs.
   */
  class ReverseComponents(_prefix: => String) {
    // Avoids a double slash when the prefix already ends with one
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Example: with prefix "/", _defaultPrefix is empty, so ids 3 and 8 give GET /jatos/3/8/clone.
     */
    def cloneComponent(studyId:Long, componentId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/clone")
    }
  
    def submitEdited(studyId:Long, componentId:Long): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/properties")
    }
  
    def remove(studyId:Long, componentId:Long): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)))
    }
  
    /**
     * The active flag is a required parameter, so it is written even when false, as in POST
     * /jatos/3/8/properties/active?active=false.
     */
    def toggleActive(studyId:Long, componentId:Long, active:Boolean): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/properties/active" + queryString(List(Some(implicitly[QueryStringBindable[Boolean]].unbind("active", active)))))
    }
  
    def properties(studyId:Long, componentId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/properties")
    }
  
    /**
     * The default batchId of -1 leaves the query out: runComponent(3, 8) gives /jatos/3/8/run,
     * while batchId 2 gives /jatos/3/8/run?batchId=2.
     */
    def runComponent(studyId:Long, componentId:Long, batchId:Long = -1L): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/" + dynamicString(implicitly[PathBindable[Long]].unbind("componentId", componentId)) + "/run" + queryString(List(if(batchId == -1L) None else Some(implicitly[QueryStringBindable[Long]].unbind("batchId", batchId)))))
    }
  
    def submitCreated(studyId:Long): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/component")
    }
  
  }


}
