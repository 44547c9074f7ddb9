package evtabex.luqin.com.duojin.exhibition.view

/*展会统计相关*/
class ExhibitionStatisticsFragment
