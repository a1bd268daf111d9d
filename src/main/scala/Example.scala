import controllers.gui.{ReverseComponents, ReverseHome, ReverseStudies}
import play.api.mvc.Call

/**
 * Prints a few calls of the three reverse routers, each as its method and URL, under the prefix
 * given as the first argument ("/" where none is given).
 */
object Example {
  def main(args: Array[String]): Unit = {
    val prefix = args.headOption.getOrElse("/")
    val home = new ReverseHome(prefix)
    val studies = new ReverseStudies(prefix)
    val components = new ReverseComponents(prefix)
    val calls: Seq[Call] = Seq(
      home.home(),
      studies.study(4),
      studies.studyLog(4, 100, download = true),
      components.runComponent(5, 3, batchId = 2),
      components.remove(5, 3)
    )
    calls.foreach(call => println(call.method + " " + call.url))
  }
}
