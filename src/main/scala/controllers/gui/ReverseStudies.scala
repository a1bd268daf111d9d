/*
 * Builds Call values for study-level endpoints: viewing, editing, cloning, locking, deleting,
 * running, logs, workers and member management. Most paths start with "jatos/" and the study id as
 * a path segment. submitCreated differs and posts to "jatos/study". Some URLs share a path and
 * differ only by verb, as memberUsers (GET), addAllMemberUsers (POST) and removeAllMemberUsers
 * (DELETE) do, so the verb in the Call selects the action.
 */
import play.api.mvc.{QueryStringBindable, PathBindable, Call}
import play.core.routing.{dynamicString, queryString}

package controllers.gui {

  /**
   * The by-name prefix is evaluated twice per URL, once directly and once inside _defaultPrefix.
   */
  class ReverseStudies(_prefix: => String) {
    // Avoids a double slash when the prefix already ends with one
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def study(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)))
    }
  
    def memberUsers(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/memberUsers")
    }
  
    /**
     * Each optional value is dropped at its default, limit -1 and download false: studyLog(4)
     * gives /jatos/4/log, and studyLog(4, 100, true) gives /jatos/4/log?limit=100&download=true.
     */
    def studyLog(studyId:Long, limit:Integer = -1, download:Boolean = false): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/log" + queryString(List(if(limit == -1) None else Some(implicitly[QueryStringBindable[Integer]].unbind("limit", limit)), if(!download) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("download", download)))))
    }
  
    /**
     * A batchId of -1 means no batch parameter, the same rule runComponent uses.
     */
    def runStudy(studyId:Long, batchId:Long = -1L): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/run" + queryString(List(if(batchId == -1L) None else Some(implicitly[QueryStringBindable[Long]].unbind("batchId", batchId)))))
    }
  
    def tableDataByStudy(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/componentsTableData")
    }
  
    def toggleLock(studyId:Long): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/lock/toggle")
    }
  
    def submitCreated(): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/study")
    }
  
    def addAllMemberUsers(studyId:Long): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/memberUsers")
    }
  
    /**
     * Here the component id goes in the query string, not the path, and both parameters are
     * required, as in POST /jatos/4/componentOrder?componentId=9 followed by newPosition.
     */
    def changeComponentOrder(studyId:Long, componentId:Long, newPosition:String): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/componentOrder" + queryString(List(Some(implicitly[QueryStringBindable[Long]].unbind("componentId", componentId)), Some(implicitly[QueryStringBindable[String]].unbind("newPosition", newPosition)))))
    }
  
    def cloneStudy(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/clone")
    }
  
    /**
     * Shares its path with study() and differs only by using DELETE.
     */
    def remove(studyId:Long): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)))
    }
  
    def submitEdited(studyId:Long): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/properties")
    }
  
    def properties(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/properties")
    }
  
    def removeAllMemberUsers(studyId:Long): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/memberUsers")
    }
  
    def allWorkers(studyId:Long): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/allWorkers")
    }
  
    /**
     * username and isMember are both required query parameters, so isMember is written even when
     * false.
     */
    def toggleMemberUser(studyId:Long, username:String, isMember:Boolean): Call = {
      Call("POST", _prefix + { _defaultPrefix } + "jatos/" + dynamicString(implicitly[PathBindable[Long]].unbind("studyId", studyId)) + "/memberUser" + queryString(List(Some(implicitly[QueryStringBindable[String]].unbind("username", username)), Some(implicitly[QueryStringBindable[Boolean]].unbind("isMember", isMember)))))
    }
  
  }


}
