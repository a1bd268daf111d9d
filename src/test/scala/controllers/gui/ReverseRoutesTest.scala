/*
 * Checks the HTTP method and URL that the reverse routers for components, home pages and studies
 * build under the prefix "/app". Each test calls router methods with sample ids and compares one
 * joined string against an expected value built from the shared root. The tests cover the path
 * shape for each job and when optional query parameters are left out or written. They also cover
 * how booleans and strings are encoded, and that a changed prefix reaches later calls.
 */
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import play.api.mvc.Call

package controllers.gui {

  /**
   * One test for each job of the reverse routers, then the default rules that the jobs rest on.
   * Each call is checked as its method and URL.
   */
  class ReverseRoutesTest {
    /**
     * The prefix "/app" has no trailing slash, yet every expected URL starts with "/app/jatos", so
     * the routers are expected to insert the slash before "jatos".
     */
    private val components = new ReverseComponents("/app")
    private val home = new ReverseHome("/app")
    private val studies = new ReverseStudies("/app")
    private val root = "/app/jatos"

    /**
     * Joining method and URL lets one assertEquals catch a wrong HTTP verb as well as a wrong path
     * or query.
     */
    private def show(call: Call): String = call.method + " " + call.url

    @Test def componentPagesAndEdits(): Unit = {
      assertEquals(s"GET $root/5/3/clone", show(components.cloneComponent(5, 3)))
      assertEquals(s"GET $root/5/3/properties", show(components.properties(5, 3)))
      assertEquals(s"POST $root/5/3/properties", show(components.submitEdited(5, 3)))
      assertEquals(s"DELETE $root/5/3", show(components.remove(5, 3)))
      // active is sent even when it is false
      assertEquals(s"POST $root/5/3/properties/active?active=false", show(components.toggleActive(5, 3, false)))
      assertEquals(s"POST $root/5/component", show(components.submitCreated(5)))
    }

    @Test def runComponentOrStudy(): Unit = {
      assertEquals(s"GET $root/5/3/run?batchId=2", show(components.runComponent(5, 3, 2)))
      // Without a batchId nothing follows "run", so the optional argument adds no query parameter
      // at its default.
      assertEquals(s"GET $root/5/3/run", show(components.runComponent(5, 3)))
      assertEquals(s"GET $root/4/run?batchId=2", show(studies.runStudy(4, 2)))
      assertEquals(s"GET $root/4/run", show(studies.runStudy(4)))
    }

    @Test def studyPagesAndEdits(): Unit = {
      assertEquals(s"GET $root/4", show(studies.study(4)))
      assertEquals(s"DELETE $root/4", show(studies.remove(4)))
      assertEquals(s"GET $root/4/properties", show(studies.properties(4)))
      assertEquals(s"POST $root/4/properties", show(studies.submitEdited(4)))
      assertEquals(s"GET $root/4/clone", show(studies.cloneStudy(4)))
      assertEquals(s"POST $root/study", show(studies.submitCreated()))
      assertEquals(s"POST $root/4/lock/toggle", show(studies.toggleLock(4)))
      assertEquals(s"GET $root/4/componentsTableData", show(studies.tableDataByStudy(4)))
      assertEquals(s"GET $root/4/allWorkers", show(studies.allWorkers(4)))
      // The new position goes in as the string "2" and comes out unchanged, after componentId in
      // argument order.
      assertEquals(s"POST $root/4/componentOrder?componentId=3&newPosition=2", show(studies.changeComponentOrder(4, 3, "2")))
    }

    @Test def memberUsers(): Unit = {
      assertEquals(s"GET $root/4/memberUsers", show(studies.memberUsers(4)))
      assertEquals(s"POST $root/4/memberUsers", show(studies.addAllMemberUsers(4)))
      assertEquals(s"DELETE $root/4/memberUsers", show(studies.removeAllMemberUsers(4)))
      // the username is encoded, and isMember is sent even when it is false
      assertEquals(s"POST $root/4/memberUser?username=ann+%26+bob&isMember=false", show(studies.toggleMemberUser(4, "ann & bob", false)))
    }

    @Test def logs(): Unit = {
      assertEquals(s"GET $root/log", show(home.log()))
      // With only the study id, studyLog writes neither limit nor download.
      assertEquals(s"GET $root/4/log", show(studies.studyLog(4)))
    }

    @Test def homePages(): Unit = {
      assertEquals(s"GET $root", show(home.home()))
      assertEquals(s"GET $root/status", show(home.status()))
      assertEquals(s"GET $root/branding", show(home.branding()))
      assertEquals(s"GET $root/sidebarStudyList", show(home.sidebarStudyList()))
    }

    @Test def updates(): Unit = {
      assertEquals(s"GET $root/releaseInfo", show(home.getReleaseInfo()))
      assertEquals(s"GET $root/downloadJatos", show(home.downloadJatos()))
      // backupAll is sent even when it is false
      assertEquals(s"GET $root/updateAndRestart?backupAll=false", show(home.updateAndRestart(false)))
      assertEquals(s"GET $root/cancelUpdate", show(home.cancelUpdate()))
    }

    @Test def prefixIsReadOnEveryCallWithoutDoubleSlash(): Unit = {
      // The routers are built from a var; after it becomes "/other/", the later assertions expect
      // each call to read the new value, with its trailing slash not doubling before "jatos".
      var prefix = "/app"
      val components = new ReverseComponents(prefix)
      val home = new ReverseHome(prefix)
      val studies = new ReverseStudies(prefix)
      assertEquals(s"POST $root/5/component", show(components.submitCreated(5)))
      assertEquals(s"GET $root/status", show(home.status()))
      assertEquals(s"GET $root/4", show(studies.study(4)))
      prefix = "/other/"
      assertEquals("POST /other/jatos/5/component", show(components.submitCreated(5)))
      assertEquals("GET /other/jatos/status", show(home.status()))
      assertEquals("GET /other/jatos/4", show(studies.study(4)))
    }

    @Test def parametersOffTheirDefaultsAreWritten(): Unit = {
      // Only arguments moved off their defaults are written, in argument order, so limit=100
      // precedes download=true, while log(500) gives just limit.
      assertEquals(s"GET $root/4/log?limit=100&download=true", show(studies.studyLog(4, 100, true)))
      assertEquals(s"GET $root/log?limit=500", show(home.log(500)))
      assertEquals(s"GET $root/releaseInfo?version=3.9.1&allowPreReleases=true", show(home.getReleaseInfo("3.9.1", true)))
      assertEquals(s"GET $root/downloadJatos?dry=true", show(home.downloadJatos(true)))
    }
  }

}
