"""Writes ../assets/libxutils.so, the question database that MAppliction copies to q.db.

QUESTION has the layout of QuestionDao.createTable. SELECTION is the JSON that
QuestionDao.SelectionConverter reads (null for true/false questions); answers are 1-based
digits, and for true/false "1" is 正确 and "2" is 错误. Run: python3 make_questions.py
"""
import json
import os
import sqlite3

# level (SubjectChooseActivity: 1 低压电工作业, 2 高压电工作业) -> (type, title, options, answer)
QUESTIONS = {
    1: [
        (0, "低压电器通常指工作在交流1200V、直流1500V及以下电路中的电器。", None, "1"),
        (0, "使用万用表测量电阻时，可以在被测电路带电的情况下进行。", None, "2"),
        (0, "在低压带电作业中，绝缘手套属于基本绝缘安全用具。", None, "1"),
        (0, "漏电保护器安装后应定期按动试验按钮，检查其动作是否可靠。", None, "1"),
        (1, "我国工频交流电的频率为（）Hz。", ["40", "50", "60"], "2"),
        (1, "电气设备发生火灾时，应首先（）。", ["用水扑救", "切断电源", "打开门窗通风"], "2"),
        (1, "人体触电时，电流流经（）最为危险。", ["手到手", "脚到脚", "左手到前胸"], "3"),
        (1, "低压验电笔一般适用于交、直流电压为（）V以下。", ["220", "500", "1000"], "2"),
        (1, "导线绝缘层的主要作用是（）。", ["增加导线强度", "防止漏电和触电", "便于识别相序"], "2"),
        (2, "下列属于防止直接接触触电的措施有（）。", ["绝缘", "屏护", "保护接地", "间距"], "124"),
        (2, "电气火灾发生时，可以使用的灭火器有（）。",
         ["二氧化碳灭火器", "干粉灭火器", "泡沫灭火器", "水基型灭火器"], "12"),
        (2, "保证电气作业安全的技术措施包括（）。", ["停电", "验电", "装设接地线", "工作许可"], "123"),
    ],
    2: [
        (0, "高压验电器在使用前应在确知有电的设备上进行试验，确认其良好。", None, "1"),
        (0, "倒闸操作时，可以先拉开隔离开关，再断开断路器。", None, "2"),
        (0, "绝缘棒每年应进行一次预防性试验。", None, "1"),
        (0, "雷雨天气巡视室外高压设备时，可以靠近避雷器和避雷针。", None, "2"),
        (1, "设备不停电时的安全距离，10kV为（）m。", ["0.35", "0.7", "1.0"], "2"),
        (1, "高压断路器的主要作用是（）。",
         ["隔离电源", "接通和断开负荷电流并切断故障电流", "测量电流"], "2"),
        (1, "电力变压器的油主要起（）作用。", ["润滑", "绝缘和散热", "防锈"], "2"),
        (1, "装设接地线时，应（）。", ["先接导体端，后接接地端", "先接接地端，后接导体端", "两端同时连接"], "2"),
        (1, "在高压设备上工作，保证安全的组织措施首先是（）。", ["工作票制度", "工作监护制度", "工作间断制度"], "1"),
        (2, "高压电气设备的基本绝缘安全用具有（）。", ["绝缘棒", "绝缘夹钳", "绝缘手套", "高压验电器"], "124"),
        (2, "电气设备的运行状态分为（）。", ["运行", "热备用", "冷备用", "检修"], "1234"),
        (2, "下列属于防雷装置的有（）。", ["避雷针", "避雷器", "熔断器", "避雷线"], "124"),
    ],
}

path = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "assets", "libxutils.so")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute('CREATE TABLE "QUESTION" ("_id" INTEGER PRIMARY KEY NOT NULL ,"QID" TEXT,"TITLE" TEXT,'
           '"ANSWER" TEXT,"LEVEL" INTEGER NOT NULL ,"PRACTICE_TIMES" INTEGER NOT NULL ,'
           '"SELECTION" TEXT,"TYPE" INTEGER NOT NULL )')
row_id = 0
for level, questions in QUESTIONS.items():
    for n, (qtype, title, options, answer) in enumerate(questions, 1):
        row_id += 1
        selection = None if options is None else json.dumps(
            {"mode": qtype, "selections": options}, ensure_ascii=False)
        db.execute("INSERT INTO QUESTION VALUES (?,?,?,?,?,?,?,?)",
                   (row_id, "%d%03d" % (level, n), title, answer, level, 0, selection, qtype))
db.commit()
db.close()
